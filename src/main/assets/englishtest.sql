CREATE TABLE TestType(ID INTEGER PRIMARY KEY, TestName TEXT);
CREATE TABLE Question(ID INTEGER PRIMARY KEY, Question TEXT, TypeID INTEGER);
CREATE TABLE Answer(Q_Id INTEGER, Answer1 TEXT, Answer2 TEXT, Answer3 TEXT, Answer4 TEXT, Answer TEXT);
CREATE TABLE TestPoints(TestName TEXT, TestPoint INTEGER);
CREATE TABLE Testted(QuestionID INTEGER, SelectedAnswer TEXT, CheckResult INTEGER);
CREATE TABLE Rate(RateFlag INTEGER);
INSERT INTO TestType VALUES (1, 'Verb Tenses'), (2, 'Vocabulary'), (3, 'Prepositions');
INSERT INTO Question VALUES
 (1, 'She (go) to school every day.', 1),
 (2, 'They (be) at home yesterday evening.', 1),
 (3, 'If it (rain) tomorrow, we will stay inside.', 1),
 (4, 'He has already (finish) his homework.', 1),
 (5, 'A person who repairs cars is a ...', 2),
 (6, 'The opposite of (ancient) is ...', 2),
 (7, 'Choose the word closest in meaning to (exhausted).', 2),
 (8, 'The meeting is ... Monday.', 3),
 (9, 'She was born ... 1995.', 3),
 (10, 'He is afraid ... dogs.', 3),
 (11, 'We arrived ... the airport at noon.', 3);
INSERT INTO Answer VALUES
 (1, 'goes', 'go', 'going', 'went', 'goes'),
 (2, 'was', 'were', 'are', 'been', 'were'),
 (3, 'rained', 'will rain', 'rains', 'raining', 'rains'),
 (4, 'finish', 'finishing', 'finishes', 'finished', 'finished'),
 (5, 'pilot', 'mechanic', 'baker', 'dentist', 'mechanic'),
 (6, 'old', 'huge', 'modern', 'quiet', 'modern'),
 (7, 'very tired', 'very happy', 'very angry', 'very curious', 'very tired'),
 (8, 'in', 'on', 'at', 'by', 'on'),
 (9, 'on', 'at', 'for', 'in', 'in'),
 (10, 'from', 'with', 'of', 'about', 'of'),
 (11, 'to', 'at', 'on', 'into', 'at');
